/*
 * Converts issues between entities and DTOs, where the DTO names related records by readable keys:
 * users by username, and state, priority, project and type by name. toEntity copies the plain
 * properties and then resolves each of those six keys through its repository. One call therefore
 * runs six lookups and stops with IllegalStateException at the first key that matches nothing.
 * toDto flattens the same references back into those keys, so the two directions stay symmetric.
 */
package cz.bravaria.pef.issuetracker.service.mapper;

import cz.bravaria.pef.issuetracker.domain.Issue;
import cz.bravaria.pef.issuetracker.repository.PriorityRepository;
import cz.bravaria.pef.issuetracker.repository.ProjectRepository;
import cz.bravaria.pef.issuetracker.repository.StateRepository;
import cz.bravaria.pef.issuetracker.repository.TypeRepository;
import cz.bravaria.pef.issuetracker.repository.UserRepository;
import cz.bravaria.pef.issuetracker.service.dto.IssueDTO;

import java.util.List;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class IssueMapper implements EntityMapper<IssueDTO, Issue> {

    private static final Logger log = LoggerFactory.getLogger(IssueMapper.class);

    @Autowired
    private UserRepository userRepository;

    @Autowired
    private StateRepository stateRepository;

    @Autowired
    private PriorityRepository priorityRepository;

    @Autowired
    private ProjectRepository projectRepository;

    @Autowired
    private TypeRepository typeRepository;

    @Override
    public Issue toEntity(IssueDTO dto) {
        Issue entity = new Issue();
        // Copies matching properties from the DTO; the reference fields are then set by the
        // lookups that follow.
        BeanUtils.copyProperties(dto, entity);
        entity.setCreatedBy(userRepository.findByUsername(dto.getCreatedBy())
                .orElseThrow(() -> new IllegalStateException(
                        "User with given username not found")));
        // The assignee is resolved exactly like the creator, so an assignee username that matches
        // no user fails here.
        entity.setAssignedTo(userRepository.findByUsername(dto.getAssignedTo())
                .orElseThrow(() -> new IllegalStateException(
                        "User with given username not found")));
        // State, priority, project and type are matched by name rather than id, so renaming one of
        // those records changes which DTO values resolve.
        entity.setState(stateRepository.findByName(dto.getState())
                .orElseThrow(() -> new IllegalStateException(
                        "State with given name not found")));
        entity.setPriority(priorityRepository.findByName(dto.getPriority())
                .orElseThrow(() -> new IllegalStateException(
                        "PriorityDTO with given name not found")));
        entity.setProject(projectRepository.findByName(dto.getProject())
                .orElseThrow(() -> new IllegalStateException(
                        "Project with given name not found")));
        entity.setType(typeRepository.findByName(dto.getType())
                .orElseThrow(() -> new IllegalStateException(
                        "Type with given name not found")));
        return entity;
    }

    @Override
    public IssueDTO toDto(Issue entity) {
        // Every reference is dereferenced, so an issue missing its creator, assignee, state,
        // priority, project or type throws NullPointerException. The created and lastUpdated
        // values pass through as stored.
        return IssueDTO.builder()
                .idIssue(entity.getIdIssue())
                .summary(entity.getSummary())
                .description(entity.getDescription())
                .createdBy(entity.getCreatedBy().getUsername())
                .assignedTo(entity.getAssignedTo().getUsername())
                .state(entity.getState().getName())
                .priority(entity.getPriority().getName())
                .created(entity.getCreated())
                .lastUpdated(entity.getLastUpdated())
                .project(entity.getProject().getName())
                .type(entity.getType().getName())
                .build();
    }

    @Override
    public List<Issue> toEntity(List<IssueDTO> dtoList) {
        // Each DTO triggers its own six lookups, so mapping n issues makes 6n repository calls;
        // for example, 10 issues make 60.
        return dtoList.stream()
                .map(this::toEntity)
                .collect(Collectors.toList());
    }

    @Override
    public List<IssueDTO> toDto(List<Issue> entityList) {
        return entityList.stream()
                .map(this::toDto)
                .collect(Collectors.toList());
    }
}
