/*
 * Lists all issue priorities at /api/priorities, passing the request to PriorityService and
 * returning its list with status 200.
 */
package cz.bravaria.pef.issuetracker.controller;

import cz.bravaria.pef.issuetracker.service.PriorityService;
import cz.bravaria.pef.issuetracker.service.dto.PriorityDTO;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.CrossOrigin;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * třída pro api klienta priorit
 * 
 * 
 */
@RestController
@RequestMapping("/api")
@CrossOrigin
public class PriorityController {
    private static final Logger log = LoggerFactory.getLogger(PriorityController.class);

    @Autowired
    private PriorityService priorityService;

    
    /**
     * Read-only: the class maps only this GET handler, so priorities cannot be created or changed
     * through this API.
     */
    @GetMapping("/priorities")
    public ResponseEntity<List<PriorityDTO>> findAll() {
        log.info("Priority - request for list of all priorities");
        List<PriorityDTO> priorities = priorityService.findAll();
        return ResponseEntity.ok(priorities);
    }
}
