/*
 * Manages projects at /api/projects and the custom field types linked to each project. Listing is
 * the only handler without a check. Every other handler requires the ADMIN role through
 * @PreAuthorize hasRole. Each handler logs the request and delegates to ProjectService. Create and
 * update both call its create method and answer 201 with a Location built from the project id.
 * Linking and unlinking a field type take both ids from the path and return a bare status.
 */
package cz.bravaria.pef.issuetracker.controller;

import cz.bravaria.pef.issuetracker.service.ProjectService;
import cz.bravaria.pef.issuetracker.service.dto.ProjectDTO;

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

/**
 * třída pro api klienta projektů
 * 
 *
 */
@RestController
@CrossOrigin
public class ProjectController {
    private static final Logger log = LoggerFactory.getLogger(ProjectController.class);
    private static final String URI = "/api/projects";

    @Autowired
    private ProjectService projectService;

    @GetMapping(URI)
    public ResponseEntity<List<ProjectDTO>> findAll() {
        log.info("Projects - request for list of all projects");
        List<ProjectDTO> projects = projectService.findAll();
        return ResponseEntity.ok(projects);
    }

    /**
     * hasRole prefixes the name with ROLE_ by Spring Security's default, so the caller needs the
     * authority ROLE_ADMIN.
     */
    @PreAuthorize("hasRole('ADMIN')")
    @GetMapping(URI + "/{id}")
    public ResponseEntity<ProjectDTO> getProject(@PathVariable Integer id) {
        log.info("Projects - request for project with id: {}", id);
        // The Optional from the service becomes 200 with the project when it is present, or 404
        // with no body when it is empty.
        return projectService.findById(id)
                .map(project -> ResponseEntity.ok().body(project))
                .orElseGet(() -> ResponseEntity.notFound().build());
    }

    @PreAuthorize("hasRole('ADMIN')")
    @PostMapping(URI)
    public ResponseEntity<ProjectDTO> createProject(@RequestBody ProjectDTO projectDto) throws URISyntaxException {
        log.info("Projects - request to create project: {}", projectDto);
        ProjectDTO createdProject = projectService.create(projectDto);
        // For a saved project with id 3, the Location header reads /api/projects/3.
        return ResponseEntity.created(new URI(URI + "/" + createdProject.getIdProject())).body(createdProject);
    }

    @PreAuthorize("hasRole('ADMIN')")
    @PutMapping(URI)
    public ResponseEntity<ProjectDTO> updateProject(@RequestBody ProjectDTO projectDto) throws URISyntaxException {
        log.info("Projects - request to update project: {}", projectDto);
        // Uses the same create call as POST, so the id carried in the body decides which project
        // the service writes.
        ProjectDTO updatedProject = projectService.create(projectDto);
        return ResponseEntity.created(new URI(URI + "/" + updatedProject.getIdProject())).body(updatedProject);
    }

    @PreAuthorize("hasRole('ADMIN')")
    @DeleteMapping(URI + "/{id}")
    public HttpStatus deleteProject(@PathVariable Integer id) {
        log.info("Projects - request to delete project with id: {}", id);
        projectService.delete(id);
        return HttpStatus.OK;
    }


    /**
     * The link is created with POST on a path that names both ids, so the request needs no body.
     * The answer is the OK enum in the body, not the project.
     */
    @PreAuthorize("hasRole('ADMIN')")
    @PostMapping(URI + "/{idProject}/fieldtypes/{idCustomFieldType}")
    public HttpStatus addCustomFieldType(@PathVariable Integer idProject, @PathVariable Integer idCustomFieldType) {
        log.info("Projects - request to add custom field type {} to project id: {}", idCustomFieldType, idProject);
        projectService.addCustomFieldTypeToProject(idProject, idCustomFieldType);
        return HttpStatus.OK;
    }

    @PreAuthorize("hasRole('ADMIN')")
    @DeleteMapping(URI + "/{idProject}/fieldtypes/{idCustomFieldType}")
    public HttpStatus deleteCustomFieldType(@PathVariable Integer idProject, @PathVariable Integer idCustomFieldType) {
        log.info("Projects - request to delete custom field type {} from project id: {}", idCustomFieldType, idProject);
        projectService.deleteCustomFieldTypeFromProject(idProject, idCustomFieldType);
        return HttpStatus.OK;
    }
}
