/*
 * Serves admin-only REST endpoints under /api for the transitions of a workflow: list them by
 * workflow id, create or update one, and delete them. Every handler logs the request and then
 * hands the work straight to the injected TransitionService, so the controller keeps no state of
 * its own. Reads answer 200 with the list. Writes answer 201 Created with a Location built from
 * the id the service returned. Deletion returns a bare OK status.
 */
package cz.bravaria.pef.issuetracker.controller;

import cz.bravaria.pef.issuetracker.service.TransitionService;
import cz.bravaria.pef.issuetracker.service.dto.TransitionDTO;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.List;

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
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/api")
@CrossOrigin
public class TransitionController {

	private static final Logger log = LoggerFactory.getLogger(TransitionController.class);

	/**
	 * Path segment shared by the POST, PUT and DELETE mappings; the class-level /api prefix is
	 * added to the mappings, but not to the Location strings built from this constant.
	 */
	private static final String URI = "/transitions";

	@Autowired
	private TransitionService transitionService;

	// READ
	@PreAuthorize("hasAnyRole('ADMIN')")
	@GetMapping("/workflow/{id}/transitions")
	public ResponseEntity<List<TransitionDTO>> getTransitions(@PathVariable Integer id) {
		log.info("Transitions - request for transitions for workflow with id: {}", id);
		// The path id names a workflow, not a transition, so this returns every transition the
		// service links to that workflow.
		List<TransitionDTO> transitions = transitionService.findByWorkflow(id);
		return ResponseEntity.ok(transitions);
	}

	// CREATE
	@PreAuthorize("hasAnyRole('ADMIN')")
	@PostMapping(URI)
	public ResponseEntity<TransitionDTO> createTransition(@RequestBody TransitionDTO transitionDto)
			throws URISyntaxException {
		log.info("Transitions - request to create transition: {}", transitionDto);
		TransitionDTO createdTransition = transitionService.create(transitionDto);
		// The id is read from the DTO the service returned, because the request body need not
		// carry one before saving; for id 7 the Location is /transitions/7.
		return ResponseEntity.created(new URI(URI + "/" + createdTransition.getIdTransition())).body(createdTransition);
	}

	// UPDATE
	@PreAuthorize("hasAnyRole('ADMIN')")
	@PutMapping(URI)
	public ResponseEntity<TransitionDTO> updateTransition(@RequestBody TransitionDTO transitionDto)
			throws URISyntaxException {
		log.info("Transitions - request to update transition: {}", transitionDto);
		// As with creation, the answer is 201 Created pointing at the id of the DTO the service
		// hands back.
		TransitionDTO updatedTransition = transitionService.create(transitionDto);
		return ResponseEntity.created(new URI(URI + "/" + updatedTransition.getIdTransition())).body(updatedTransition);
	}

	// DELETE
	@PreAuthorize("hasAnyRole('ADMIN')")
	@DeleteMapping(URI)
	public HttpStatus deleteTransitions() {
		log.info("Transitions - request to delete transitions");
		// No id is taken from the request: the service's deleteAll is called, so one request acts
		// on all transitions rather than on a single one.
		transitionService.deleteAll();
		return HttpStatus.OK;
	}
}
