/*
 * Gives read-only access to priorities: its one operation loads every priority and maps each to a
 * PriorityDTO inside a transaction.
 */
package cz.bravaria.pef.issuetracker.service.impl;

import cz.bravaria.pef.issuetracker.repository.PriorityRepository;
import cz.bravaria.pef.issuetracker.service.PriorityService;
import cz.bravaria.pef.issuetracker.service.dto.PriorityDTO;
import cz.bravaria.pef.issuetracker.service.mapper.PriorityMapper;

import java.util.List;
import java.util.stream.Collectors;

import javax.transaction.Transactional;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
@Transactional
public class PriorityServiceImpl implements PriorityService {

    @Autowired
    private PriorityRepository priorityRepository;
    @Autowired
    private PriorityMapper priorityMapper;

    @Override
    public List<PriorityDTO> findAll() {
        // No sort is given, so the order is whatever the repository's findAll returns; an empty
        // table gives an empty list.
        return priorityRepository.findAll()
                .stream()
                .map(priorityMapper::toDto)
                .collect(Collectors.toList());
    }
}
