/*
 * Maps workflow states between entity and DTO by copying the id, name, basic flag and description
 * field by field, with no repository lookups. The list methods map element by element in order.
 */
package cz.bravaria.pef.issuetracker.service.mapper;

import cz.bravaria.pef.issuetracker.domain.State;
import cz.bravaria.pef.issuetracker.service.dto.StateDTO;

import java.util.List;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service
public class StateMapper implements EntityMapper<StateDTO, State> {

    private static final Logger log = LoggerFactory.getLogger(StateMapper.class);

    @Override
    public State toEntity(StateDTO dto) {
        State entity = new State();
        // The id is kept, so TransitionMapper and WorkflowMapper, which refer to states by id, see
        // the same identifier after a round trip.
        entity.setIdState(dto.getIdState());
        entity.setName(dto.getName());
        entity.setBasic(dto.getBasic());
        entity.setDescription(dto.getDescription());
        return entity;
    }

    @Override
    public StateDTO toDto(State entity) {
        // Mirrors toEntity over the same four fields, so a round trip preserves all of them.
        return StateDTO.builder()
                .idState(entity.getIdState())
                .name(entity.getName())
                .basic(entity.getBasic())
                .description(entity.getDescription())
                .build();
    }

    @Override
    public List<State> toEntity(List<StateDTO> dtoList) {
        return dtoList.stream()
                .map(this::toEntity)
                .collect(Collectors.toList());
    }

    @Override
    public List<StateDTO> toDto(List<State> entityList) {
        return entityList.stream()
                .map(this::toDto)
                .collect(Collectors.toList());
    }
}
