/*
 * Maps priorities between entity and DTO by copying the id and name directly, without repository
 * access. The list methods map each element in order.
 */
package cz.bravaria.pef.issuetracker.service.mapper;

import cz.bravaria.pef.issuetracker.domain.Priority;
import cz.bravaria.pef.issuetracker.service.dto.PriorityDTO;

import java.util.List;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service
public class PriorityMapper implements EntityMapper<PriorityDTO, Priority> {

    private static final Logger log = LoggerFactory.getLogger(PriorityMapper.class);

    @Override
    public Priority toEntity(PriorityDTO dto) {
        Priority entity = new Priority();
        // The id is carried over, so a DTO holding an existing id maps to an entity with that
        // stored priority's identifier.
        entity.setIdPriority(dto.getIdPriority());
        entity.setName(dto.getName());
        return entity;
    }

    @Override
    public PriorityDTO toDto(Priority entity) {
        // Builds the DTO from the same two fields that toEntity copies, so a round trip keeps
        // both.
        return  PriorityDTO.builder()
                .idPriority(entity.getIdPriority())
                .name(entity.getName())
                .build();
    }

    @Override
    public List<Priority> toEntity(List<PriorityDTO> dtoList) {
        return dtoList.stream()
                .map(this::toEntity)
                .collect(Collectors.toList());
    }

    @Override
    public List<PriorityDTO> toDto(List<Priority> entityList) {
        return entityList.stream()
                .map(this::toDto)
                .collect(Collectors.toList());
    }
}
