/*
 * Serves admin-only REST endpoints at /api/workflow to list, fetch, create, update and delete
 * workflows. Each handler logs and delegates to the injected WorkflowService. A lookup that finds
 * nothing answers 404 instead of an empty body. Create and update answer 201 Created with a
 * Location made from the returned id. The /api/workflow/{id} segment here is the same one
 * TransitionController extends with /transitions to list a workflow's transitions.
 */
package cz.bravaria.pef.issuetracker.controller;

import cz.bravaria.pef.issuetracker.service.WorkflowService;
import cz.bravaria.pef.issuetracker.service.dto.WorkflowDTO;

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
import org.springframework.web.bind.annotation.RestController;

@RestController
@CrossOrigin
public class WorkflowController {

	private static final Logger log = LoggerFactory.getLogger(WorkflowController.class);

	/**
	 * Singular "workflow" segment including /api, because this class has no prefix mapping; it
	 * also forms Location headers, e.g. id 4 gives /api/workflow/4.
	 */
	private static final String URI = "/api/workflow";

	@Autowired
	private WorkflowService workflowService;

	// READ
	@PreAuthorize("hasAnyRole('ADMIN')")
	@GetMapping(URI)
	public ResponseEntity<List<WorkflowDTO>> findAll() {
		log.info("Workflows - request for list of all workflows");
		List<WorkflowDTO> workflows = workflowService.findAll();
		return ResponseEntity.ok(workflows);
	}

	// READ
	@PreAuthorize("hasAnyRole('ADMIN')")
	@GetMapping(URI + "/{id}")
	public ResponseEntity<WorkflowDTO> getWorkflow(@PathVariable Integer id) {
		log.info("Workflows - request for workflow with id: {}", id);
		// findById's Optional decides the status: present gives 200 with the workflow, and empty
		// gives 404 built lazily by orElseGet.
		return workflowService.findById(id).map(workflow -> ResponseEntity.ok().body(workflow))
				.orElseGet(() -> ResponseEntity.notFound().build());
	}

	// CREATE
	@PreAuthorize("hasAnyRole('ADMIN')")
	@PostMapping(value = URI)
	public ResponseEntity<WorkflowDTO> createWorkflow(@RequestBody WorkflowDTO workflowDto) throws URISyntaxException {
		log.info("Workflows - request to create workflow: {}", workflowDto);
		WorkflowDTO createdWorkflow = workflowService.create(workflowDto);
		// Location relies on the id the service assigned when saving, read from the returned DTO.
		return ResponseEntity.created(new URI(URI + "/" + createdWorkflow.getIdWorkflow())).body(createdWorkflow);
	}

	// UPDATE
	@PreAuthorize("hasAnyRole('ADMIN')")
	@PutMapping(value = URI)
	public ResponseEntity<WorkflowDTO> updateWorkflow(@RequestBody WorkflowDTO workflowDto) throws URISyntaxException {
		log.info("Workflows - request to update workflow: {}", workflowDto);
		// The reply is 201 Created carrying the workflow the service returns and its Location.
		WorkflowDTO updatedWorkflow = workflowService.create(workflowDto);
		return ResponseEntity.created(new URI(URI + "/" + updatedWorkflow.getIdWorkflow())).body(updatedWorkflow);
	}

	// DELETE
	@PreAuthorize("hasAnyRole('ADMIN')")
	@DeleteMapping(value = URI + "/{id}")
	public HttpStatus deleteWorkflow(@PathVariable Integer id) {
		log.info("Workflows - request to delete workflow with id: {}", id);
		// The id comes from the path, and OK is returned once the service returns; errors
		// propagate as exceptions rather than being mapped here.
		workflowService.delete(id);
		return HttpStatus.OK;
	}
}
