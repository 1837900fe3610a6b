/*
 * Provides workflow states as DTOs and works out which states an issue may move to.
 * findPossibleStates turns a state name into its id, asks TransitionRepository for the end states
 * of transitions that start there, loads each of them, and then appends the current state. Delete
 * refuses an unknown id and a state flagged basic, throwing IllegalStateException in both cases.
 */
package cz.bravaria.pef.issuetracker.service.impl;

import cz.bravaria.pef.issuetracker.domain.State;
import cz.bravaria.pef.issuetracker.repository.StateRepository;
import cz.bravaria.pef.issuetracker.repository.TransitionRepository;
import cz.bravaria.pef.issuetracker.service.StateService;
import cz.bravaria.pef.issuetracker.service.dto.StateDTO;
import cz.bravaria.pef.issuetracker.service.mapper.StateMapper;

import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

import javax.transaction.Transactional;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
@Transactional
public class StateServiceImpl implements StateService {

    @Autowired
    private StateRepository stateRepository;
    @Autowired
    private StateMapper stateMapper;
    /**
     * Used only by findPossibleStates to read transitions.
     */
    @Autowired
    private TransitionRepository transitionRepository;

    @Override
    public List<StateDTO> findAll() {
        return stateRepository.findAll()
                .stream()
                .map(stateMapper::toDto)
                .collect(Collectors.toList());
    }

    @Override
    public List<Optional<StateDTO>> findPossibleStates(String stateName) {
        // Transitions are looked up by state id, so the name has to be translated first.
        int idState = stateRepository.findIdByName(stateName);
        List<Integer> endStates = transitionRepository.findEndStateByStartState(idState);
        // Each end-state id becomes an Optional that is empty when no state has that id, so the
        // list can hold empty entries. For example, a state with transitions to ids 2 and 5 gives
        // [state 2, state 5, current state].
        List<Optional<StateDTO>> states = endStates
                .stream()
                .map(endState -> stateRepository.findById(endState).map(stateMapper::toDto))
                .collect(Collectors.toList());
        // the current state itself is also a possible choice
        states.add(stateRepository.findByName(stateName).map(stateMapper::toDto));
        return states;
    }

    @Override
    public Optional<StateDTO> findById(Integer id) {
        return stateRepository.findById(id)
                .map(stateMapper::toDto);
    }

    @Override
    public StateDTO create(StateDTO dto) {
        State state = stateMapper.toEntity(dto);
        state = stateRepository.save(state);
        return stateMapper.toDto(state);
    }

    @Override
    public void delete(Integer id) {
        State state = stateRepository.findById(id)
                .orElseThrow(() -> new IllegalStateException("State with given id not found"));
        // Basic states cannot be deleted; the lookup above has already turned a missing id into an
        // exception.
        if (state.getBasic()) {
            throw new IllegalStateException("Cannot delete default state");
        }
        // Reached only for an existing, non-basic state.
        stateRepository.deleteById(id);
    }
}
