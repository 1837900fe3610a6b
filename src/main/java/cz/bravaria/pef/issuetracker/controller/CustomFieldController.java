/*
 * Serves custom field values attached to issues, under /api. Handlers list the values for one
 * issue or for one issue and field type, create or update a value, and delete a single value or
 * every value of one type on an issue. Each handler logs the request and passes its path variables
 * or body straight to CustomFieldService. It returns the service result as JSON or returns a bare
 * status. Create and update both call the service's create method and answer 201 with a Location
 * that points at the issue's field list.
 */
package cz.bravaria.pef.issuetracker.controller;

import cz.bravaria.pef.issuetracker.service.CustomFieldService;
import cz.bravaria.pef.issuetracker.service.dto.CustomFieldDTO;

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
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * třída pro api klienta pro vlastní pole požadavků
 * 
 *
 */
@RestController
@RequestMapping("/api")
@CrossOrigin
public class CustomFieldController {
    private static final Logger log = LoggerFactory.getLogger(CustomFieldController.class);
    /**
     * This constant has the same name as the imported java.net.URI class, but new URI(...) still
     * refers to the class, because a constructor call always names a type.
     */
    private static final String URI = "/custom-fields";

    @Autowired
    private CustomFieldService customFieldService;
    
    /**
     * The pattern has no leading slash, yet Spring joins it to the class-level /api, so it is
     * served at /api/issues/{idIssue}/custom-fields.
     */
    @GetMapping("issues/{idIssue}/custom-fields")
    public ResponseEntity<List<CustomFieldDTO>> getCustomFieldsByIssue(@PathVariable Integer idIssue) {
        log.info("Custom fields - request for custom fields for issue id: {}", idIssue);
        List<CustomFieldDTO> customFields = customFieldService.findByIssue(idIssue);
        return ResponseEntity.ok(customFields);
    }

    /**
     * Returns a list rather than a single value because an issue can hold several values of the
     * same field type.
     */
    @GetMapping("issues/{idIssue}/custom-fields/{idCustomFieldType}")
    public ResponseEntity<List<CustomFieldDTO>> getCustomFieldsByIssueAndCustomFieldType(@PathVariable Integer idIssue, @PathVariable Integer idCustomFieldType) {
        log.info("Custom fields - request for custom field for issue id: {} and custom field type id: {}", idIssue, idCustomFieldType);
        List<CustomFieldDTO> customFields = customFieldService.findByIssueAndCustomFieldType(idIssue, idCustomFieldType);
        return ResponseEntity.ok(customFields);
    }

    /**
     * The Location is built by concatenating getIssue() into a relative path. If getIssue()
     * renders as 7, the header is issues/7/custom-fields, with no /api prefix and no id for the
     * new value.
     */
    @PostMapping(URI)
    public ResponseEntity<CustomFieldDTO> createCustomField(@RequestBody CustomFieldDTO customFieldDto) throws URISyntaxException {
        log.info("Custom fields - request to create custom field: {}", customFieldDto);
        CustomFieldDTO createdCustomField = customFieldService.create(customFieldDto);
        return ResponseEntity.created(new URI("issues/" + createdCustomField.getIssue() + "/custom-fields")).body(createdCustomField);
    }

    /**
     * Uses the same service create call as POST and answers 201 with the same relative Location.
     * Whether a row is replaced or added therefore depends on what the service does with the id in
     * the body.
     */
    @PutMapping(URI)
    public ResponseEntity<CustomFieldDTO> updateCustomField(@RequestBody CustomFieldDTO customFieldDto) throws URISyntaxException {
        log.info("Custom fields - request to update custom field: {}", customFieldDto);
        CustomFieldDTO updatedCustomField = customFieldService.create(customFieldDto);
        return ResponseEntity.created(new URI("issues/" + updatedCustomField.getIssue() + "/custom-fields")).body(updatedCustomField);
    }

    /**
     * Returning HttpStatus from a REST controller writes the enum into the response body. The
     * response status stays the default 200, and any exception from the service propagates
     * instead.
     */
    @DeleteMapping("/custom-fields/{id}")
    public HttpStatus deleteCustomField(@PathVariable Integer id) {
        log.info("Custom fields - request to delete custom field with id: {}", id);
        customFieldService.delete(id);
        return HttpStatus.OK;
    }

    /**
     * Removes every value of the given field type on the issue in one call, in contrast to the
     * single-id delete above.
     */
    @DeleteMapping("/issues/{idIssue}/custom-fields/{idCustomFieldType}")
    public HttpStatus deleteCustomFieldsByIssueAndCustomFieldType(@PathVariable Integer idIssue, @PathVariable Integer idCustomFieldType) {
        log.info("Custom fields - request to delete custom fields by issue id: {} and custom field type id: {}", idIssue, idCustomFieldType);
        customFieldService.deleteByIssueAndCustomFieldType(idIssue, idCustomFieldType);
        return HttpStatus.OK;
    }
}
