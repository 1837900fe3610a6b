package cz.bravaria.pef.issuetracker.repository;

import cz.bravaria.pef.issuetracker.domain.CustomField;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;

/**
 * Repositář pro entitu CustomField.
 */
public interface CustomFieldRepository extends JpaRepository<CustomField, Integer> {
    /**
     * Najde custom fields podle Id issue.
     *
     * @param ticketId Id ticketu
     * @return List custom fields
     */
    List<CustomField> findByIssue_IdIssue(Integer ticketId);

    /**
     * Najde custom fields podle Id issue a Id custom field type.
     *
     * @param issueId       Id issue.
     * @param customFieldTypeId Id custom field type.
     * @return List custom fields.
     */
    List<CustomField> findByIssue_IdIssueAndCustomFieldType_IdCustomFieldType(Integer issueId, Integer customFieldTypeId);

    /**
     * Smaže custom fields podle Id custom field type.
     *
     * @param customFieldTypeId Id custom field type.
     */
    void deleteByCustomFieldType_IdCustomFieldType(Integer customFieldTypeId);

    /**
     * Smaže custom fields podle Id custom field type a Id issue.
     *
     * @param issueId       Id issue.
     * @param customFieldTypeId Id custom field type.
     */
    void deleteByIssue_IdIssueAndCustomFieldType_IdCustomFieldType(Integer issueId, Integer customFieldTypeId);
}
