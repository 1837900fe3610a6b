/*
 * Reads and writes workflow transitions as DTOs. A workflow's transitions are listed in
 * start-state order, new ones are saved one at a time, and deleteAll clears every stored
 * transition at once.
 */
package cz.bravaria.pef.issuetracker.service.impl;

import cz.bravaria.pef.issuetracker.domain.Transition;
import cz.bravaria.pef.issuetracker.repository.TransitionRepository;
import cz.bravaria.pef.issuetracker.service.TransitionService;
import cz.bravaria.pef.issuetracker.service.dto.TransitionDTO;
import cz.bravaria.pef.issuetracker.service.mapper.TransitionMapper;

import java.util.List;
import java.util.stream.Collectors;

import javax.transaction.Transactional;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
@Transactional
public class TransitionServiceImpl implements TransitionService {

    @Autowired
    private TransitionRepository transitionRepository;
    @Autowired
    private TransitionMapper transitionMapper;

    @Override
    public List<TransitionDTO> findByWorkflow(Integer id) {
        // Ascending start-state order keeps all transitions that leave the same state next to each
        // other in the result.
        return transitionRepository.findByWorkflow_IdWorkflowOrderByStartStateAsc(id)
                .stream()
                .map(transitionMapper::toDto)
                .collect(Collectors.toList());
    }

    @Override
    public TransitionDTO create(TransitionDTO dto) {
        Transition transition = transitionMapper.toEntity(dto);
        // The saved entity is mapped back, so the returned DTO includes any generated id.
        transition = transitionRepository.save(transition);
        return transitionMapper.toDto(transition);
    }

    @Override
    public void deleteAll() {
        // This is not limited to one workflow: every stored transition of every workflow is
        // removed.
        transitionRepository.deleteAll();
    }
}
