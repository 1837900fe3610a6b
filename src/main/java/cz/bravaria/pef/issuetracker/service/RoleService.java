/*
 * Read-only service that returns the full list of roles as DTOs.
 */
package cz.bravaria.pef.issuetracker.service;

import cz.bravaria.pef.issuetracker.service.dto.RoleDTO;

import java.util.List;

public interface RoleService {
    List<RoleDTO> findAll();
}
