/*
 * Manages the types of custom fields that issues can carry. Every path is built from the URI
 * constant, because the class has no class-level mapping. Listing is open to any caller that
 * reaches the endpoint. Reading one type, creating, updating and deleting are restricted by
 * @PreAuthorize to the ADMIN role. Each handler logs the request and delegates to
 * CustomFieldTypeService, and create and update both call its create method.
 */
package cz.bravaria.pef.issuetracker.controller;

import cz.bravaria.pef.issuetracker.service.CustomFieldTypeService;
import cz.bravaria.pef.issuetracker.service.dto.CustomFieldTypeDTO;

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
 * třída pro api klienta pro typy vlastních polí požadavků
 * 
 *
 */
@RestController
@CrossOrigin
public class CustomFieldTypeController {
    private static final Logger log = LoggerFactory.getLogger(CustomFieldTypeController.class);
    private static final String URI = "/api/custom-field-types";

    @Autowired
    private CustomFieldTypeService customFieldTypeService;

    @GetMapping(URI)
    public ResponseEntity<List<CustomFieldTypeDTO>> findAll() {
        log.info("Custom field types - request for list of all custom field types");
        List<CustomFieldTypeDTO> customFieldTypes = customFieldTypeService.findAll();
        return ResponseEntity.ok(customFieldTypes);
    }

    @PreAuthorize("hasAnyRole('ADMIN')")
    @GetMapping(URI + "/{id}")
    public ResponseEntity<CustomFieldTypeDTO> getCustomFieldType(@PathVariable Integer id) {
        log.info("Custom field types - request for custom field type with id: {}", id);
        // The service's Optional becomes 200 with the type when it is present and 404 with an
        // empty body when it is empty.
        return customFieldTypeService.findById(id)
                .map(customFieldType -> ResponseEntity.ok().body(customFieldType))
                .orElseGet(() -> ResponseEntity.notFound().build());
    }

    @PreAuthorize("hasAnyRole('ADMIN')")
    @PostMapping(URI)
    public ResponseEntity<CustomFieldTypeDTO> createCustomFieldType(@RequestBody CustomFieldTypeDTO customFieldTypeDto) throws URISyntaxException {
        log.info("Custom field types - request to create custom field type: {}", customFieldTypeDto);
        CustomFieldTypeDTO createdCustomFieldType = customFieldTypeService.create(customFieldTypeDto);
        // The Location uses the id assigned on save; with id 5 it reads /api/custom-field-types/5.
        return ResponseEntity.created(new URI(URI + "/" + createdCustomFieldType.getIdCustomFieldType())).body(createdCustomFieldType);

    }

    @PreAuthorize("hasAnyRole('ADMIN')")
    @PutMapping(URI)
    public ResponseEntity<CustomFieldTypeDTO> updateCustomFieldType(@RequestBody CustomFieldTypeDTO customFieldTypeDto) throws URISyntaxException {
        log.info("Custom field types - request to update custom field type: {}", customFieldTypeDto);
        // Update goes through the same create call as POST and also answers 201 with a Location,
        // so the client sees no difference between creating a type and replacing one.
        CustomFieldTypeDTO updatedCustomFieldType = customFieldTypeService.create(customFieldTypeDto);
        return ResponseEntity.created(new URI(URI + "/" + updatedCustomFieldType.getIdCustomFieldType())).body(updatedCustomFieldType);
    }

    @PreAuthorize("hasAnyRole('ADMIN')")
    @DeleteMapping(URI + "/{id}")
    public HttpStatus deleteCustomFieldType(@PathVariable Integer id) {
        log.info("Custom field types - request to delete custom field type with id: {}", id);
        // Answers OK in the body once the service call returns; a failure inside delete propagates
        // as an exception instead.
        customFieldTypeService.delete(id);
        return HttpStatus.OK;
    }
}
