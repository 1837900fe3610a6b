/*
 * Manages custom field values attached to issues. Lookups by issue, or by issue and field type,
 * map entities to DTOs, while deletes go straight to the repository by field id, by type, or by
 * issue and type. The class-level transaction wraps each call, so a bulk delete that throws a
 * runtime exception is rolled back as one unit.
 */
package cz.bravaria.pef.issuetracker.service.impl;

import cz.bravaria.pef.issuetracker.domain.CustomField;
import cz.bravaria.pef.issuetracker.repository.CustomFieldRepository;
import cz.bravaria.pef.issuetracker.service.CustomFieldService;
import cz.bravaria.pef.issuetracker.service.dto.CustomFieldDTO;
import cz.bravaria.pef.issuetracker.service.mapper.CustomFieldMapper;

import java.util.List;
import java.util.stream.Collectors;

import javax.transaction.Transactional;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
@Transactional
public class CustomFieldServiceImpl implements CustomFieldService {

    @Autowired
    private CustomFieldRepository customFieldRepository;
    @Autowired
    private CustomFieldMapper customFieldMapper;

    @Override
    public List<CustomFieldDTO> findByIssue(Integer idIssue) {
        return customFieldRepository.findByIssue_IdIssue(idIssue)
                .stream()
                .map(customFieldMapper::toDto)
                .collect(Collectors.toList());
    }

    @Override
    public List<CustomFieldDTO> findByIssueAndCustomFieldType(Integer idIssue, Integer idCustomFieldType) {
        // Both ids must match, so this narrows findByIssue to the fields of one type on one issue.
        return customFieldRepository.findByIssue_IdIssueAndCustomFieldType_IdCustomFieldType(idIssue, idCustomFieldType)
                .stream()
                .map(customFieldMapper::toDto)
                .collect(Collectors.toList());
    }

    @Override
    public CustomFieldDTO create(CustomFieldDTO dto) {
        CustomField customField = customFieldMapper.toEntity(dto);
        // The entity returned by save is the one mapped back, so the result reflects what was
        // persisted.
        customField = customFieldRepository.save(customField);
        return customFieldMapper.toDto(customField);
    }

    @Override
    public void delete(Integer id) {
        // Removes a single field by its own id, not by issue or type.
        customFieldRepository.deleteById(id);
    }

    @Override
    public void deleteByCustomFieldType(Integer idCustomFieldType) {
        // CustomFieldTypeServiceImpl.delete calls this before it removes the type itself, clearing
        // every field of that type across all issues.
        customFieldRepository.deleteByCustomFieldType_IdCustomFieldType(idCustomFieldType);
    }

    @Override
    public void deleteByIssueAndCustomFieldType(Integer idIssue, Integer idCustomFieldType) {
        // Removes only the fields of one type on one issue, leaving fields of that type on other
        // issues in place.
        customFieldRepository.deleteByIssue_IdIssueAndCustomFieldType_IdCustomFieldType(idIssue, idCustomFieldType);
    }
}
