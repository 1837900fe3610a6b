/*
 * Project CRUD, plus linking a custom field type to a project and unlinking it, with both
 * identified by Integer id.
 */
package cz.bravaria.pef.issuetracker.service;

import cz.bravaria.pef.issuetracker.service.dto.ProjectDTO;

public interface ProjectService extends BaseService<ProjectDTO>{

    void addCustomFieldTypeToProject(Integer projectId, Integer customFieldTypeId);

    void deleteCustomFieldTypeFromProject(Integer projectId, Integer customFieldTypeId);
}
