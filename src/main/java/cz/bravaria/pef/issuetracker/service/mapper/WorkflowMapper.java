/*
 * Converts workflows between entity and DTO, where the DTO holds its start and end states as state
 * ids. toEntity loads both states through the state repository, and toDto reads their ids back
 * from the entity. A missing state makes toEntity throw IllegalStateException, so a workflow can
 * only be mapped after its states exist.
 */
package cz.bravaria.pef.issuetracker.service.mapper;

import cz.bravaria.pef.issuetracker.domain.Workflow;
import cz.bravaria.pef.issuetracker.repository.StateRepository;
import cz.bravaria.pef.issuetracker.service.dto.WorkflowDTO;

import java.util.List;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class WorkflowMapper implements EntityMapper<WorkflowDTO, Workflow> {

    private static final Logger log = LoggerFactory.getLogger(WorkflowMapper.class);

    @Autowired
    private StateRepository stateRepository;

    @Override
    public Workflow toEntity(WorkflowDTO dto) {
        Workflow entity = new Workflow();
        // Copies matching properties such as the name; the two state references are then
        // overwritten by the lookups.
        BeanUtils.copyProperties(dto, entity);
        // Both ends are looked up by state id, the same kind of id that TransitionMapper uses for
        // its states.
        entity.setStartState(stateRepository.findById(dto.getStartState())
                .orElseThrow(() -> new IllegalStateException(
                        "Workflow with given id not found")));
        entity.setEndState(stateRepository.findById(dto.getEndState())
                .orElseThrow(() -> new IllegalStateException(
                        "Workflow with given id not found")));
        return entity;
    }

    @Override
    public WorkflowDTO toDto(Workflow entity) {
        // Dereferences both states, so a workflow without a start or end state throws
        // NullPointerException.
        return WorkflowDTO.builder()
                .idWorkflow(entity.getIdWorkflow())
                .name(entity.getName())
                .startState(entity.getStartState().getIdState())
                .endState(entity.getEndState().getIdState())
                .build();
    }

    @Override
    public List<Workflow> toEntity(List<WorkflowDTO> dtoList) {
        return dtoList.stream()
                .map(this::toEntity)
                .collect(Collectors.toList());
    }

    @Override
    public List<WorkflowDTO> toDto(List<Workflow> entityList) {
        return entityList.stream()
                .map(this::toDto)
                .collect(Collectors.toList());
    }
}
