/*
 * Copies custom field type definitions between entity and DTO field by field. It does no
 * repository lookups, so mapping never queries the database. The list methods map each element in
 * order into a new list.
 */
package cz.bravaria.pef.issuetracker.service.mapper;

import cz.bravaria.pef.issuetracker.domain.CustomFieldType;
import cz.bravaria.pef.issuetracker.service.dto.CustomFieldTypeDTO;

import java.util.List;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service
public class CustomFieldTypeMapper implements EntityMapper<CustomFieldTypeDTO, CustomFieldType> {

    private static final Logger log = LoggerFactory.getLogger(CustomFieldTypeMapper.class);

    @Override
    public CustomFieldType toEntity(CustomFieldTypeDTO dto) {
        CustomFieldType entity = new CustomFieldType();
        // Each of the five properties is copied by hand, so a property added to both classes is
        // dropped unless it is added here and in toDto.
        entity.setIdCustomFieldType(dto.getIdCustomFieldType());
        entity.setName(dto.getName());
        entity.setDescription(dto.getDescription());
        entity.setType(dto.getType());
        entity.setAppName(dto.getAppName());
        return entity;
    }

    @Override
    public CustomFieldTypeDTO toDto(CustomFieldType entity) {
        // Null properties pass through unchanged, since there are no nested references to
        // dereference.
        return CustomFieldTypeDTO.builder()
                .idCustomFieldType(entity.getIdCustomFieldType())
                .name(entity.getName())
                .description(entity.getDescription())
                .type(entity.getType())
                .appName(entity.getAppName())
                .build();
    }

    @Override
    public List<CustomFieldType> toEntity(List<CustomFieldTypeDTO> dtoList) {
        // An empty input list gives an empty result.
        return dtoList.stream()
                .map(this::toEntity)
                .collect(Collectors.toList());
    }

    @Override
    public List<CustomFieldTypeDTO> toDto(List<CustomFieldType> entityList) {
        return entityList.stream()
                .map(this::toDto)
                .collect(Collectors.toList());
    }
}
