/*
 * Converts between the Role entity and RoleDTO field by field. The list methods apply the
 * single-item method to each element and keep the input order.
 */
package cz.bravaria.pef.issuetracker.service.mapper;

import cz.bravaria.pef.issuetracker.domain.Role;
import cz.bravaria.pef.issuetracker.service.dto.RoleDTO;

import java.util.List;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * Maps Role to RoleDTO and back. Only id and name exist on both sides.
 */
@Service
public class RoleMapper implements EntityMapper<RoleDTO, Role> {

    private static final Logger log = LoggerFactory.getLogger(RoleMapper.class);

    @Override
    public Role toEntity(RoleDTO dto) {
        // No repository lookup is made, so the result is a new object even when its id matches a
        // stored role.
        Role entity = new Role();
        entity.setIdRole(dto.getIdRole());
        entity.setName(dto.getName());
        return entity;
    }

    @Override
    public RoleDTO toDto(Role entity) {
        return RoleDTO.builder()
                .idRole(entity.getIdRole())
                .name(entity.getName())
                .build();
    }

    @Override
    public List<Role> toEntity(List<RoleDTO> dtoList) {
        // An empty list gives an empty list; a null list throws NullPointerException from
        // stream().
        return dtoList.stream()
                .map(this::toEntity)
                .collect(Collectors.toList());
    }

    @Override
    public List<RoleDTO> toDto(List<Role> entityList) {
        return entityList.stream()
                .map(this::toDto)
                .collect(Collectors.toList());
    }
}
