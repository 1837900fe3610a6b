/*
 * Lists all system roles at /api/roles, taking them from RoleService and returning the list with
 * status 200.
 */
package cz.bravaria.pef.issuetracker.controller;

import cz.bravaria.pef.issuetracker.service.RoleService;
import cz.bravaria.pef.issuetracker.service.dto.RoleDTO;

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
 * třída pro api klienta rolí systému
 * 
 * 
 */
@RestController
@RequestMapping("/api")
@CrossOrigin
public class RoleController {
    private static final Logger log = LoggerFactory.getLogger(RoleController.class);
    
    @Autowired
    private RoleService roleService;

    
    /**
     * Read-only and without a role check here; no handler in this class creates or changes a role.
     */
    @GetMapping("/roles")
    public ResponseEntity<List<RoleDTO>> findAll() {
        log.info("Roles - request for list of all roles");
        List<RoleDTO> roles = roleService.findAll();
        return ResponseEntity.ok(roles);
    }

}
