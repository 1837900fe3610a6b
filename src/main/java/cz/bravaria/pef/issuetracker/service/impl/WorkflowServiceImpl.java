/*
 * Serves workflow reads, creation and deletion by passing data between the workflow repository and
 * DTOs through the workflow mapper. The class-level transaction wraps each public method, so
 * deleting a workflow and its transitions commits or rolls back as one unit.
 */
package cz.bravaria.pef.issuetracker.service.impl;

import cz.bravaria.pef.issuetracker.domain.Workflow;
import cz.bravaria.pef.issuetracker.repository.TransitionRepository;
import cz.bravaria.pef.issuetracker.repository.WorkflowRepository;
import cz.bravaria.pef.issuetracker.service.WorkflowService;
import cz.bravaria.pef.issuetracker.service.dto.WorkflowDTO;
import cz.bravaria.pef.issuetracker.service.mapper.WorkflowMapper;

import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

import javax.transaction.Transactional;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
@Transactional
public class WorkflowServiceImpl implements WorkflowService {

    @Autowired
    private WorkflowRepository workflowRepository;

    @Autowired
    private WorkflowMapper workflowMapper;

    @Autowired
    private TransitionRepository transitionRepository;

    @Override
    public List<WorkflowDTO> findAll() {
        // Loads every workflow and maps each one in turn; an empty table yields an empty list.
        return workflowRepository.findAll().stream()
                .map(workflowMapper::toDto)
                .collect(Collectors.toList());
    }

    @Override
    public Optional<WorkflowDTO> findById(Integer id) {
        return workflowRepository.findById(id)
                .map(workflowMapper::toDto);
    }

    @Override
    public WorkflowDTO create(WorkflowDTO dto) {
        Workflow workflow = workflowMapper.toEntity(dto);
        // Keeps the instance that save returns, so the DTO reflects what was persisted, such as a
        // generated id.
        workflow = workflowRepository.save(workflow);
        return workflowMapper.toDto(workflow);
    }

    @Override
    public void delete(Integer id) {
        // Transitions reference their workflow, so they are removed first; removing the workflow
        // before them would leave transitions pointing at a deleted row.
        transitionRepository.deleteAllByWorkflow_IdWorkflow(id);
        workflowRepository.deleteById(id);
    }
}
