/*
 * State CRUD, plus a lookup of possible states for a given name, with each result wrapped in
 * Optional.
 */
package cz.bravaria.pef.issuetracker.service;

import cz.bravaria.pef.issuetracker.service.dto.StateDTO;

import java.util.List;
import java.util.Optional;

public interface StateService extends BaseService<StateDTO> {

    List<Optional<StateDTO>> findPossibleStates(String name);
}
