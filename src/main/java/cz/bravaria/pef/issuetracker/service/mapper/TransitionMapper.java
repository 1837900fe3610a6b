/*
 * Converts workflow transitions between entity and DTO, where the DTO holds its start state, end
 * state and workflow as ids. toEntity copies the plain properties, then loads the two states and
 * the workflow through repositories, throwing IllegalStateException for an unknown id. toDto
 * reduces them back to ids.
 */
package cz.bravaria.pef.issuetracker.service.mapper;

import cz.bravaria.pef.issuetracker.domain.Transition;
import cz.bravaria.pef.issuetracker.repository.StateRepository;
import cz.bravaria.pef.issuetracker.repository.WorkflowRepository;
import cz.bravaria.pef.issuetracker.service.dto.TransitionDTO;

import java.util.List;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class TransitionMapper implements EntityMapper<TransitionDTO, Transition> {

    private static final Logger log = LoggerFactory.getLogger(TransitionMapper.class);

    @Autowired
    private StateRepository stateRepository;

    @Autowired
    private WorkflowRepository workflowRepository;

    @Override
    public Transition toEntity(TransitionDTO dto) {
        Transition entity = new Transition();
        // Copies matching properties from the DTO; the three references are then set from the
        // lookups.
        BeanUtils.copyProperties(dto, entity);
        // Both states resolve through the same repository, and nothing here requires start and end
        // to differ, so a DTO with equal ids maps to a transition from a state to itself.
        entity.setStartState(stateRepository.findById(dto.getStartState())
                .orElseThrow(() -> new IllegalStateException(
                        "State with given id not found")));
        entity.setEndState(stateRepository.findById(dto.getEndState())
                .orElseThrow(() -> new IllegalStateException(
                        "State with given id not found")));
        // Each transition points to one stored workflow, which is why deleting a workflow first
        // removes its transitions.
        entity.setWorkflow(workflowRepository.findById(dto.getWorkflow())
                .orElseThrow(() -> new IllegalStateException(
                        "Workflow with given id not found")));
        return entity;
    }

    @Override
    public TransitionDTO toDto(Transition entity) {
        // Flattens each reference to its id; a transition missing a state or its workflow throws
        // NullPointerException.
        return TransitionDTO.builder()
                .idTransition(entity.getIdTransition())
                .startState(entity.getStartState().getIdState())
                .endState(entity.getEndState().getIdState())
                .workflow(entity.getWorkflow().getIdWorkflow())
                .build();
    }

    @Override
    public List<Transition> toEntity(List<TransitionDTO> dtoList) {
        return dtoList.stream()
                .map(this::toEntity)
                .collect(Collectors.toList());
    }

    @Override
    public List<TransitionDTO> toDto(List<Transition> entityList) {
        return entityList.stream()
                .map(this::toDto)
                .collect(Collectors.toList());
    }
}
