/*
 * Maps issue types between entity and DTO by copying the id, name, basic flag and description
 * field by field, without repository lookups. The list methods map element by element.
 */
package cz.bravaria.pef.issuetracker.service.mapper;

import cz.bravaria.pef.issuetracker.domain.Type;
import cz.bravaria.pef.issuetracker.service.dto.TypeDTO;

import java.util.List;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service
public class TypeMapper implements EntityMapper<TypeDTO, Type> {

    private static final Logger log = LoggerFactory.getLogger(TypeMapper.class);

    @Override
    public Type toEntity(TypeDTO dto) {
        Type entity = new Type();
        // Fields are listed by hand, so a new property shared by both classes is lost unless it is
        // added here and in toDto.
        entity.setIdType(dto.getIdType());
        entity.setName(dto.getName());
        entity.setBasic(dto.getBasic());
        entity.setDescription(dto.getDescription());
        return entity;
    }

    @Override
    public TypeDTO toDto(Type entity) {
        // IssueMapper resolves an issue's type by this name, so the name in an issue DTO must
        // equal the stored name for the lookup to succeed.
        return TypeDTO.builder()
                .idType(entity.getIdType())
                .name(entity.getName())
                .basic(entity.getBasic())
                .description(entity.getDescription())
                .build();
    }

    @Override
    public List<Type> toEntity(List<TypeDTO> dtoList) {
        return dtoList.stream()
                .map(this::toEntity)
                .collect(Collectors.toList());
    }

    @Override
    public List<TypeDTO> toDto(List<Type> entityList) {
        return entityList.stream()
                .map(this::toDto)
                .collect(Collectors.toList());
    }
}
