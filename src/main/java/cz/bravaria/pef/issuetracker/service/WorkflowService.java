/*
 * Workflow CRUD, adding no operations beyond the generic BaseService set.
 */
package cz.bravaria.pef.issuetracker.service;

import cz.bravaria.pef.issuetracker.service.dto.WorkflowDTO;

public interface WorkflowService extends BaseService<WorkflowDTO> {

}
