/*
 * Reads, creates and deletes custom field values. Values are looked up by issue, or by issue and
 * field type. Deletion works by value id, by field type alone, or by issue and field type
 * together.
 */
package cz.bravaria.pef.issuetracker.service;

import cz.bravaria.pef.issuetracker.service.dto.CustomFieldDTO;

import java.util.List;

public interface CustomFieldService{

    List<CustomFieldDTO> findByIssue(Integer issueId);

    List<CustomFieldDTO> findByIssueAndCustomFieldType(Integer issueId, Integer customFieldTypeId);

    CustomFieldDTO create(CustomFieldDTO customField);

    void delete(Integer id);

    void deleteByCustomFieldType(Integer customFieldTypeId);

    void deleteByIssueAndCustomFieldType(Integer issueId, Integer customFieldTypeId);

}
