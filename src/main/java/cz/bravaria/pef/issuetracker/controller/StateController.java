/*
 * Serves issue states at /api/states, plus one lookup of the states an issue can move to from a
 * named state. Listing all states and the transition lookup carry no role check. Reading one
 * state, creating, updating and deleting require the ADMIN role through @PreAuthorize. Every
 * handler logs the request and delegates to StateService. Create and update both call its create
 * method and answer 201 with a Location built from the state id.
 */
package cz.bravaria.pef.issuetracker.controller;

import cz.bravaria.pef.issuetracker.service.StateService;
import cz.bravaria.pef.issuetracker.service.dto.StateDTO;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.List;
import java.util.Optional;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.security.access.prepost.PreAuthorize;
import org.springframework.web.bind.annotation.CrossOrigin;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * třída pro api klienta pro stavy požadavků
 * 
 *
 */
@RestController
@CrossOrigin
public class StateController {
    private static final Logger log = LoggerFactory.getLogger(StateController.class);
    private static final String URI = "/api/states";

    @Autowired
    private StateService stateService;

    @GetMapping(URI)
    public ResponseEntity<List<StateDTO>> findAll() {
        log.info("States - request for list of all states");
        List<StateDTO> states = stateService.findAll();
        return ResponseEntity.ok(states);
    }

    /**
     * This path sits under /api/issues rather than the URI constant. It does not clash with
     * IssueController's /api/issues/{id}, because it has two segments after issues.
     */
    @GetMapping("/api/issues/states/{stateName}")
    public ResponseEntity<List<Optional<StateDTO>>> findPossibleStates(@PathVariable String stateName) {
        log.info("States - request for list of possible states from state: {}", stateName);
        // Each element is an Optional, so the list can include empty entries. The list is passed
        // to the client as the service returns it.
        List<Optional<StateDTO>> states = stateService.findPossibleStates(stateName);
        return ResponseEntity.ok(states);
    }

    @PreAuthorize("hasAnyRole('ADMIN')")
    @GetMapping(URI + "/{id}")
    public ResponseEntity<StateDTO> getState(@PathVariable Integer id) {
        log.info("States - request for state with id: {}", id);
        // The handler maps the service's Optional to 200 with the state when present, or to 404
        // with an empty body when absent.
        return stateService.findById(id)
                .map(state -> ResponseEntity.ok().body(state))
                .orElseGet(() -> ResponseEntity.notFound().build());
    }

    @PreAuthorize("hasAnyRole('ADMIN')")
    @PostMapping(URI)
    public ResponseEntity<StateDTO> createState(@RequestBody StateDTO stateDto) throws URISyntaxException {
        log.info("States - request to create state: {}", stateDto);
        StateDTO createdState = stateService.create(stateDto);
        return ResponseEntity.created(new URI(URI + "/" + createdState.getIdState())).body(createdState);
    }

    @PreAuthorize("hasAnyRole('ADMIN')")
    @PutMapping(URI)
    public ResponseEntity<StateDTO> updateState(@RequestBody StateDTO stateDto) throws URISyntaxException {
        log.info("States - request to update state: {}", stateDto);
        // Update calls the same create method as POST and answers 201, with the Location built
        // from the id of the returned state.
        StateDTO updatedState = stateService.create(stateDto);
        return ResponseEntity.created(new URI(URI + "/" + updatedState.getIdState())).body(updatedState);
    }

    @PreAuthorize("hasAnyRole('ADMIN')")
    @DeleteMapping(URI + "/{id}")
    public HttpStatus deleteState(@PathVariable Integer id) {
        log.info("States - request to delete state with id: {}", id);
        stateService.delete(id);
        return HttpStatus.OK;
    }
}
