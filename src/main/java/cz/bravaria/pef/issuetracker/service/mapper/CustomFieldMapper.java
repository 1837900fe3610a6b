/*
 * Converts custom field values between entities and DTOs, where a DTO refers to its field type and
 * its issue by id. toEntity fetches both from their repositories, so mapping touches the database
 * and fails with IllegalStateException if either id is unknown. The list variants map each element
 * in order.
 */
package cz.bravaria.pef.issuetracker.service.mapper;

import cz.bravaria.pef.issuetracker.domain.CustomField;
import cz.bravaria.pef.issuetracker.repository.CustomFieldTypeRepository;
import cz.bravaria.pef.issuetracker.repository.IssueRepository;
import cz.bravaria.pef.issuetracker.service.dto.CustomFieldDTO;

import java.util.List;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class CustomFieldMapper implements EntityMapper<CustomFieldDTO, CustomField> {

    private static final Logger log = LoggerFactory.getLogger(CustomFieldMapper.class);

    @Autowired
    private CustomFieldTypeRepository customFieldTypeRepository;

    @Autowired
    private IssueRepository issueRepository;

    @Override
    public CustomField toEntity(CustomFieldDTO dto) {
        CustomField entity = new CustomField();
        // Fields are copied one by one rather than with BeanUtils, so a new property on both
        // classes needs a line here and another in toDto.
        entity.setIdCustomField(dto.getIdCustomField());
        entity.setCustomFieldType(customFieldTypeRepository.findById(dto.getCustomFieldType())
                .orElseThrow(() -> new IllegalStateException(
                        "Custom field type with given id not found")));
        entity.setIssue(issueRepository.findById(dto.getIssue())
                .orElseThrow(() -> new IllegalStateException(
                        "Issue with given id not found")));
        // The value is copied as given, with no check against the field type.
        entity.setValue(dto.getValue());
        return entity;
    }

    @Override
    public CustomFieldDTO toDto(CustomField entity) {
        // Reverses toEntity by storing only the ids of the type and the issue; if either reference
        // is null, this throws NullPointerException.
        return CustomFieldDTO.builder()
                .idCustomField(entity.getIdCustomField())
                .customFieldType(entity.getCustomFieldType().getIdCustomFieldType())
                .issue(entity.getIssue().getIdIssue())
                .value(entity.getValue())
                .build();
    }

    @Override
    public List<CustomField> toEntity(List<CustomFieldDTO> dtoList) {
        return dtoList.stream()
                .map(this::toEntity)
                .collect(Collectors.toList());
    }

    @Override
    public List<CustomFieldDTO> toDto(List<CustomField> entityList) {
        return entityList.stream()
                .map(this::toDto)
                .collect(Collectors.toList());
    }
}
