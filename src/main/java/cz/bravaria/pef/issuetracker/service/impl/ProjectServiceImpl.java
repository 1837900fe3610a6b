/*
 * Handles projects as DTOs: listing, lookup by id, creation and deletion, plus linking custom
 * field types to a project and unlinking them. The link changes go through repository methods that
 * take the two ids, so no project entity is loaded or mapped for them.
 */
package cz.bravaria.pef.issuetracker.service.impl;

import cz.bravaria.pef.issuetracker.domain.Project;
import cz.bravaria.pef.issuetracker.repository.ProjectRepository;
import cz.bravaria.pef.issuetracker.service.ProjectService;
import cz.bravaria.pef.issuetracker.service.dto.ProjectDTO;
import cz.bravaria.pef.issuetracker.service.mapper.ProjectMapper;

import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

import javax.transaction.Transactional;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
@Transactional
public class ProjectServiceImpl implements ProjectService {

    @Autowired
    private ProjectRepository projectRepository;
    @Autowired
    private ProjectMapper projectMapper;

    @Override
    public List<ProjectDTO> findAll() {
        return projectRepository.findAll()
                .stream()
                .map(projectMapper::toDto)
                .collect(Collectors.toList());
    }

    @Override
    public Optional<ProjectDTO> findById(Integer id) {
        // A missing id gives an empty Optional.
        return projectRepository.findById(id)
                .map(projectMapper::toDto);
    }

    @Override
    public ProjectDTO create(ProjectDTO dto) {
        Project project = projectMapper.toEntity(dto);
        project = projectRepository.save(project);
        // Returns the mapped saved entity, so the caller sees any id assigned on insert.
        return projectMapper.toDto(project);
    }

    @Override
    public void delete(Integer id) {
        // Deletes by id without loading the project first.
        projectRepository.deleteById(id);
    }

    @Override
    public void addCustomFieldTypeToProject(Integer idProject, Integer idCustomFieldType) {
        // Takes ids only, so callers need not fetch the project or the type first.
        projectRepository.addCustomFieldTypeToProject(idProject, idCustomFieldType);
    }

    @Override
    public void deleteCustomFieldTypeFromProject(Integer idProject, Integer idCustomFieldType) {
        // Reverses addCustomFieldTypeToProject for the same pair of ids; the custom field type
        // itself is not deleted.
        projectRepository.deleteCustomFieldTypeFromProject(idProject, idCustomFieldType);
    }
}
