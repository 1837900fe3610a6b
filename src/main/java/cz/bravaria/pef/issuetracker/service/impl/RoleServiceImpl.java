/*
 * Lists every stored role as a RoleDTO: the repository loads all rows and RoleMapper reduces each
 * to its id and name. The class-level @Transactional runs each call in one transaction.
 */
package cz.bravaria.pef.issuetracker.service.impl;

import cz.bravaria.pef.issuetracker.repository.RoleRepository;
import cz.bravaria.pef.issuetracker.service.RoleService;
import cz.bravaria.pef.issuetracker.service.dto.RoleDTO;
import cz.bravaria.pef.issuetracker.service.mapper.RoleMapper;

import java.util.List;
import java.util.stream.Collectors;

import javax.transaction.Transactional;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Read-only. Roles can only be listed here.
 */
@Service
@Transactional
public class RoleServiceImpl implements RoleService {

    @Autowired
    private RoleRepository roleRepository;
    @Autowired
    private RoleMapper roleMapper;

    @Override
    public List<RoleDTO> findAll() {
        // The repository's order is kept, and an empty table gives an empty list, not null.
        return roleRepository.findAll()
                .stream()
                .map(roleMapper::toDto)
                .collect(Collectors.toList());
    }
}
