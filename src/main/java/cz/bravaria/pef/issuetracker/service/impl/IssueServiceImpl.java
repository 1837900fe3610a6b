/*
 * Serves issue queries and changes. Every list result is sorted by idIssue descending, so the
 * newest ids come first, and filtered lists are built from IssueSpecification predicates. Creation
 * sets the issue's state name from the start state of whichever workflow WorkflowService lists
 * first, looking that state up through StateService. Update saves the DTO as given without
 * touching the state, and IssueMapper converts between entities and DTOs both ways.
 */
package cz.bravaria.pef.issuetracker.service.impl;

import cz.bravaria.pef.issuetracker.domain.Issue;
import cz.bravaria.pef.issuetracker.repository.IssueRepository;
import cz.bravaria.pef.issuetracker.repository.specifications.FilterCriteria;
import cz.bravaria.pef.issuetracker.repository.specifications.IssueSpecification;
import cz.bravaria.pef.issuetracker.service.IssueService;
import cz.bravaria.pef.issuetracker.service.StateService;
import cz.bravaria.pef.issuetracker.service.WorkflowService;
import cz.bravaria.pef.issuetracker.service.dto.IssueDTO;
import cz.bravaria.pef.issuetracker.service.dto.StateDTO;
import cz.bravaria.pef.issuetracker.service.dto.WorkflowDTO;
import cz.bravaria.pef.issuetracker.service.mapper.IssueMapper;

import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

import javax.transaction.Transactional;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Sort;
import org.springframework.stereotype.Service;

@Service
@Transactional
public class IssueServiceImpl implements IssueService {

    @Autowired
    private IssueRepository issueRepository;
    @Autowired
    private IssueMapper issueMapper;
    @Autowired
    private IssueSpecification issueSpecification;
    @Autowired
    private WorkflowService workflowService;
    @Autowired
    private StateService stateService;
    /**
     * Entity property name used for sorting; Sort refers to properties by name, so this must match
     * the Issue field.
     */
    private static final String ID_ISSUE = "idIssue";

    @Override
    public List<IssueDTO> findAll() {
        return issueRepository.findAll(Sort.by(Sort.Direction.DESC, ID_ISSUE))
                .stream()
                .map(issueMapper::toDto)
                .collect(Collectors.toList());

    }

    @Override
    public Optional<IssueDTO> findById(Integer id) {
        return issueRepository.findById(id)
                .map(issueMapper::toDto);
    }

    @Override
    public IssueDTO create(IssueDTO dto) {
        // a new issue starts in the start state of the first workflow
        WorkflowDTO workflow = workflowService.findAll().get(0);
        // The workflow stores its start state as an id, so the id is resolved to a name here. If
        // no state has that id, the placeholder text becomes the issue's state instead of failing.
        // An empty workflow list makes get(0) above throw IndexOutOfBoundsException before this
        // point.
        String startState = stateService.findById(workflow.getStartState())
                .map(StateDTO::getName)
                .orElseGet(() -> "State name was not found");
        // This is set on the DTO before mapping so the entity is saved with it, replacing any
        // state the caller sent.
        dto.setState(startState);
        Issue issue = issueMapper.toEntity(dto);
        issue = issueRepository.save(issue);
        return issueMapper.toDto(issue);
    }

    @Override
    public IssueDTO update(IssueDTO dto) {
        // Unlike create, this keeps the state the caller's DTO holds unchanged.
        Issue issue = issueMapper.toEntity(dto);
        issue = issueRepository.save(issue);
        return issueMapper.toDto(issue);
    }

    @Override
    public void delete(Integer id) {
        issueRepository.deleteById(id);
    }

    @Override
    public List<IssueDTO> findBySummary(String summary) {
        // Same newest-first ordering as findAll, applied after the summary predicate narrows the
        // rows.
        return issueRepository.findAll(issueSpecification.findBySummary(summary), Sort.by(Sort.Direction.DESC, ID_ISSUE))
                .stream()
                .map(issueMapper::toDto)
                .collect(Collectors.toList());
    }

    @Override
    public List<IssueDTO> findByFilterCriteria(FilterCriteria filterCriteria) {
        // The FilterCriteria becomes a single Specification, and only issues matching it are
        // returned, newest id first.
        return issueRepository.findAll(issueSpecification.findByFilterCriteria(filterCriteria), Sort.by(Sort.Direction.DESC, ID_ISSUE))
                .stream()
                .map(issueMapper::toDto)
                .collect(Collectors.toList());
    }
}
