/*
 * Maps projects between entity and DTO. toEntity copies matching properties with BeanUtils, while
 * toDto builds the DTO from the id, name and description only. Both directions work on the objects
 * alone.
 */
package cz.bravaria.pef.issuetracker.service.mapper;

import cz.bravaria.pef.issuetracker.domain.Project;
import cz.bravaria.pef.issuetracker.repository.CustomFieldTypeRepository;
import cz.bravaria.pef.issuetracker.repository.WorkflowRepository;
import cz.bravaria.pef.issuetracker.service.dto.ProjectDTO;

import java.util.List;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ProjectMapper implements EntityMapper<ProjectDTO, Project> {

    private static final Logger log = LoggerFactory.getLogger(ProjectMapper.class);

    @Autowired
    private WorkflowRepository workflowRepository;

    @Autowired
    private CustomFieldTypeRepository customFieldTypeRepository;


    @Override
    public Project toEntity(ProjectDTO dto) {
        Project entity = new Project();
        // Copies every property that both classes expose with matching names and compatible types,
        // so a property added to both is carried over automatically in this direction.
        BeanUtils.copyProperties(dto, entity);
        entity.setDescription(dto.getDescription());
        return entity;
    }

    @Override
    public ProjectDTO toDto(Project entity) {
        // Only the three listed properties reach the DTO; a property that toEntity copies appears
        // here only if it is listed.
        return ProjectDTO.builder()
                .idProject(entity.getIdProject())
                .name(entity.getName())
                .description(entity.getDescription())
                .build();
    }

    @Override
    public List<Project> toEntity(List<ProjectDTO> dtoList) {
        // An empty list maps to an empty list.
        return dtoList.stream()
                .map(this::toEntity)
                .collect(Collectors.toList());
    }

    @Override
    public List<ProjectDTO> toDto(List<Project> entityList) {
        return entityList.stream()
                .map(this::toDto)
                .collect(Collectors.toList());
    }
}
