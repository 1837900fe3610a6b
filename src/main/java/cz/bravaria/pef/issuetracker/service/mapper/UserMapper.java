/*
 * Converts users between entity and DTO. On the way in, each role name is resolved through
 * RoleRepository to a stored Role; on the way out, the roles are reduced to their names. The
 * password is never copied, so an entity built by toEntity has a null password.
 */
package cz.bravaria.pef.issuetracker.service.mapper;

import cz.bravaria.pef.issuetracker.domain.Role;
import cz.bravaria.pef.issuetracker.domain.User;
import cz.bravaria.pef.issuetracker.repository.RoleRepository;
import cz.bravaria.pef.issuetracker.service.dto.UserDTO;

import java.util.List;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Maps User to UserDTO and back. The DTO holds the roles by name and never the password.
 */
@Service
public class UserMapper implements EntityMapper<UserDTO, User> {

    private static final Logger log = LoggerFactory.getLogger(UserMapper.class);

    @Autowired
    private RoleRepository roleRepository;

    @Override
    public User toEntity(UserDTO dto) {
        // The password field stays null here.
        User entity = new User();
        entity.setIdUser(dto.getIdUser());
        entity.setUsername(dto.getUsername());
        entity.setActive(dto.getActive());
        // Each role name must match a stored role, or IllegalStateException is thrown.
        entity.setRoles(dto.getRoles().stream()
                .map(name -> roleRepository.findByName(name)
                        .orElseThrow(() -> new IllegalStateException(
                                "Role with given name not found")))
                .collect(Collectors.toList()));
        // Each name gets its own lookup, so duplicate names put the same role in the list twice; a
        // DTO with a null role list throws NullPointerException.
        return entity;
    }

    @Override
    public UserDTO toDto(User entity) {
        // User loads its roles eagerly, so reading them here also works outside the transaction
        // that loaded the user. Example: roles ADMIN and USER map to the list ["ADMIN", "USER"].
        return UserDTO.builder()
                .idUser(entity.getIdUser())
                .username(entity.getUsername())
                .active(entity.getActive())
                .roles(entity.getRoles().stream()
                        .map(Role::getName)
                        .collect(Collectors.toList()))
                .build();
    }

    @Override
    public List<User> toEntity(List<UserDTO> dtoList) {
        return dtoList.stream()
                .map(this::toEntity)
                .collect(Collectors.toList());
    }

    @Override
    public List<UserDTO> toDto(List<User> entityList) {
        return entityList.stream()
                .map(this::toDto)
                .collect(Collectors.toList());
    }
}
