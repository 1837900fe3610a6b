/*
 * Read-only service that returns the full list of priorities as DTOs.
 */
package cz.bravaria.pef.issuetracker.service;

import cz.bravaria.pef.issuetracker.service.dto.PriorityDTO;

import java.util.List;

public interface PriorityService {
    List<PriorityDTO> findAll() ;
}
