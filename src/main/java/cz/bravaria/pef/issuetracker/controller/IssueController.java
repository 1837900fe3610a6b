/*
 * Exposes issues at /api/issues: listing all of them, fetching one by id, searching by summary,
 * filtering by criteria taken from query parameters, creating, updating and deleting. Each handler
 * logs the request and delegates to IssueService. The handler wraps an Optional result as 200 or
 * 404, and creates and updates answer 201 with a Location built from the issue id. No handler here
 * carries a role check.
 */
package cz.bravaria.pef.issuetracker.controller;

import cz.bravaria.pef.issuetracker.repository.specifications.FilterCriteria;
import cz.bravaria.pef.issuetracker.service.IssueService;
import cz.bravaria.pef.issuetracker.service.dto.IssueDTO;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.CrossOrigin;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * třída pro api klienta požadavků
 * 
 *
 */
@RestController
@CrossOrigin
public class IssueController {
    private static final Logger log = LoggerFactory.getLogger(IssueController.class);
    private static final String URI = "/api/issues";

    @Autowired
    private IssueService issueService;

    @GetMapping(URI)
    public ResponseEntity<List<IssueDTO>> getIssues() {
        log.info("Issues - request for list of all issues");
        List<IssueDTO> issues = issueService.findAll();
        return ResponseEntity.ok(issues);
    }

    /**
     * The {id} segment must convert to Integer; a path like /api/issues/abc fails binding before
     * the service is called.
     */
    @GetMapping(URI + "/{id}")
    public ResponseEntity<IssueDTO> getIssue(@PathVariable Integer id) {
        log.info("Issues - request for issue with id: {}", id);
        return issueService.findById(id)
                .map(issue -> ResponseEntity.ok().body(issue))
                .orElseGet(() -> ResponseEntity.notFound().build());
    }

    @GetMapping(URI + "/search")
    public ResponseEntity<List<IssueDTO>> findIssues(@RequestParam String summary) {
        log.info("Issues - request for list of issues by summary: {}", summary);
        List<IssueDTO> issues = issueService.findBySummary(summary);
        return ResponseEntity.ok(issues);
    }
    
    /**
     * FilterCriteria has no annotation, so Spring binds it as a model attribute by matching query
     * parameter names to its properties. Parameters that match nothing are ignored, and the
     * unmatched properties stay at their defaults.
     */
    @GetMapping(URI + "/filter")
    public ResponseEntity<List<IssueDTO>> filterIssues(FilterCriteria filterCriteria) {
        log.info("Issues - request for list of issues by filter: {}", filterCriteria);
        List<IssueDTO> issues = issueService.findByFilterCriteria(filterCriteria);
        return ResponseEntity.ok(issues);
    }

    @PostMapping(URI)
    public ResponseEntity<IssueDTO> createIssue(@RequestBody IssueDTO issueDto) throws URISyntaxException {
        log.info("Issues - request to create issue: {}", issueDto);
        IssueDTO createdIssue = issueService.create(issueDto);
        return ResponseEntity.created(new URI(URI + "/" + createdIssue.getIdIssue())).body(createdIssue);

    }

    /**
     * This update handler is the only one in these controllers that calls a dedicated update
     * method rather than create. It still answers 201 with a Location built from the returned id.
     */
    @PutMapping(URI)
    public ResponseEntity<IssueDTO> updateIssue(@RequestBody IssueDTO issueDto) throws URISyntaxException {
        log.info("Issues - request to update issue: {}", issueDto);
        IssueDTO updatedIssue = issueService.update(issueDto);
        return ResponseEntity.created(new URI(URI + "/" + updatedIssue.getIdIssue())).body(updatedIssue);
    }

    @DeleteMapping(URI + "/{id}")
    public HttpStatus deleteIssue(@PathVariable Integer id) {
        log.info("Issues - request to delete issue with id: {}", id);
        // The service call runs first; OK is returned only if it completes without throwing.
        issueService.delete(id);
        return HttpStatus.OK;
    }

}
