/*
 * Serves REST endpoints at /api/types that list, fetch, create, update and delete types. Each one
 * logs and then delegates to the injected TypeService. The list endpoint carries no @PreAuthorize,
 * while the other endpoints require the ADMIN role. Single reads turn an empty lookup into 404,
 * and writes answer 201 Created with a Location made from the returned id.
 */
package cz.bravaria.pef.issuetracker.controller;

import cz.bravaria.pef.issuetracker.service.TypeService;
import cz.bravaria.pef.issuetracker.service.dto.TypeDTO;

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
public class TypeController {

	private static final Logger log = LoggerFactory.getLogger(TypeController.class);

	private static final String URI = "/api/types";

	@Autowired
	private TypeService typeService;

	// READ
	@GetMapping(URI)
	public ResponseEntity<List<TypeDTO>> findAll() {
		log.info("Types - request for list of all types");
		// No role check is declared here, unlike every other handler in this class.
		List<TypeDTO> types = typeService.findAll();
		return ResponseEntity.ok(types);
	}

	// READ
	@PreAuthorize("hasAnyRole('ADMIN')")
	@GetMapping(URI + "/{id}")
	public ResponseEntity<TypeDTO> getType(@PathVariable Integer id) {
		log.info("Types - request for type with id: {}", id);
		// The Optional from findById becomes 200 with the type when present; when empty, orElseGet
		// builds a 404 with no body, and it builds it only in that case.
		return typeService.findById(id).map(type -> ResponseEntity.ok().body(type))
				.orElseGet(() -> ResponseEntity.notFound().build());
	}

	// CREATE
	@PreAuthorize("hasAnyRole('ADMIN')")
	@PostMapping(URI)
	public ResponseEntity<TypeDTO> createType(@RequestBody TypeDTO typeDto) throws URISyntaxException {
		log.info("Types - request to create type: {}", typeDto);
		TypeDTO createdType = typeService.create(typeDto);
		// Location uses the id assigned by the service, read from the returned DTO rather than
		// from the request.
		return ResponseEntity.created(new URI(URI + "/" + createdType.getIdType())).body(createdType);
	}

	// UPDATE
	@PreAuthorize("hasAnyRole('ADMIN')")
	@PutMapping(URI)
	public ResponseEntity<TypeDTO> updateType(@RequestBody TypeDTO typeDto) throws URISyntaxException {
		log.info("Types - request to update type: {}", typeDto);
		// The response is 201 Created with the Location of the DTO returned by the service's
		// create.
		TypeDTO updatedType = typeService.create(typeDto);
		return ResponseEntity.created(new URI(URI + "/" + updatedType.getIdType())).body(updatedType);
	}

	// DELETE
	@PreAuthorize("hasAnyRole('ADMIN')")
	@DeleteMapping(URI + "/{id}")
	public HttpStatus deleteType(@PathVariable Integer id) {
		log.info("Types - request to delete type with id: {}", id);
		// The id comes from the path; OK is returned after the call, so any failure in the service
		// surfaces as an exception instead of a different status.
		typeService.delete(id);
		return HttpStatus.OK;
	}
}
