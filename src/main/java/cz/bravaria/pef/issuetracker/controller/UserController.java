/*
 * Serves REST endpoints at /api/users that list, fetch, create, update and delete users, and
 * change a password. None of the handlers declares @PreAuthorize. Each handler logs and delegates
 * to the injected UserService. Creation goes through the service's create and modification through
 * its update, and both answer 201 Created with a Location built from the returned id. The password
 * change reuses the JwtRequest login body to carry a username and a new password.
 */
package cz.bravaria.pef.issuetracker.controller;

import cz.bravaria.pef.issuetracker.controller.vm.JwtRequest;
import cz.bravaria.pef.issuetracker.service.UserService;
import cz.bravaria.pef.issuetracker.service.dto.UserDTO;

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
import org.springframework.web.bind.annotation.RestController;

@RestController
@CrossOrigin
public class UserController {

	private static final Logger log = LoggerFactory.getLogger(UserController.class);

	/**
	 * Complete path with the /api prefix, used both for the mappings and for Location headers; for
	 * example, id 12 gives /api/users/12.
	 */
	private static final String URI = "/api/users";

	@Autowired
	private UserService userService;

	// READ
	@GetMapping(URI)
	public ResponseEntity<List<UserDTO>> getUsers() {
		log.info("Users - request for list of all users");
		List<UserDTO> users = userService.findAll();
		return ResponseEntity.ok(users);
	}

	// READ
	@GetMapping(URI + "/{id}")
	public ResponseEntity<UserDTO> getUser(@PathVariable Integer id) {
		log.info("Users - request for user with id: {}", id);
		// A present user is wrapped in 200 with a body; an empty Optional yields 404 without a
		// body.
		return userService.findById(id).map(user -> ResponseEntity.ok().body(user))
				.orElseGet(() -> ResponseEntity.notFound().build());
	}

	// CREATE
	@PostMapping(URI)
	public ResponseEntity<UserDTO> createUser(@RequestBody UserDTO userDto) throws URISyntaxException {
		log.info("Users - request to create user: {}", userDto);
		UserDTO createdUser = userService.create(userDto);
		// The id in Location comes from the created user returned by the service, since the
		// incoming DTO need not have one.
		return ResponseEntity.created(new URI(URI + "/" + createdUser.getIdUser())).body(createdUser);
	}

	// UPDATE
	@PutMapping(URI)
	public ResponseEntity<UserDTO> updateUser(@RequestBody UserDTO userDto) throws URISyntaxException {
		log.info("Users - request to update user: {}", userDto);
		// Delegates to the service's update, yet still answers 201 Created with the Location of
		// the user the service returns.
		UserDTO updatedUser = userService.update(userDto);
		return ResponseEntity.created(new URI(URI + "/" + updatedUser.getIdUser())).body(updatedUser);
	}

	// UPDATE PASSWORD
	@PostMapping(URI + "/change-password")
	public HttpStatus changePassword(@RequestBody JwtRequest jwtRequest) {
		// Only the username is logged, which keeps the password in the same body out of the log.
		log.info("Users - request to change user's password of user: {}", jwtRequest.getUsername());
		// Username and password are passed separately to the service, which performs the change;
		// the endpoint then always reports OK unless the call throws.
		userService.changePassword(jwtRequest.getUsername(), jwtRequest.getPassword());
		return HttpStatus.OK;
	}

	// DELETE
	@DeleteMapping(URI + "/{id}")
	public HttpStatus deleteUser(@PathVariable Integer id) {
		log.info("Users - request to delete user with id: {}", id);
		// Path id is handed to the service unchanged, and OK is returned once the call completes.
		userService.delete(id);
		return HttpStatus.OK;
	}
}
