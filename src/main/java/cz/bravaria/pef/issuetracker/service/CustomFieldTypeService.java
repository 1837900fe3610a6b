/*
 * Custom field type CRUD, adding no operations beyond the generic BaseService set.
 */
package cz.bravaria.pef.issuetracker.service;

import cz.bravaria.pef.issuetracker.service.dto.CustomFieldTypeDTO;

public interface CustomFieldTypeService extends BaseService<CustomFieldTypeDTO> {}
