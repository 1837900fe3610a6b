/*
 * Lists the transitions of one workflow, creates a transition, or deletes all transitions in a
 * single call.
 */
package cz.bravaria.pef.issuetracker.service;

import cz.bravaria.pef.issuetracker.service.dto.TransitionDTO;

import java.util.List;

public interface TransitionService {

    List<TransitionDTO> findByWorkflow(Integer workflowId);

    TransitionDTO create(TransitionDTO transition);

    void deleteAll();
}
