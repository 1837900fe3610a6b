package cz.bravaria.pef.issuetracker.repository;

import cz.bravaria.pef.issuetracker.domain.Transition;

import java.util.List;

import javax.transaction.Transactional;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.query.Param;

/**
 * Repositář pro entitu Transition.
 */
public interface TransitionRepository extends JpaRepository<Transition, Integer> {
    /**
     * Najde přechody podle Id workflow, kterým přechody jsou spojeny.
     *
     * @param workflowId Id workflow.
     * @return List přechodů.
     */
    List<Transition> findByWorkflow_IdWorkflowOrderByStartStateAsc(Integer workflowId);

    /**
     * Najde koncové stavy podle Id počátečního stavu.
     *
     * @param startStateId Id počátečního stavu.
     * @return List s ID koncových stavů.
     */
    @Transactional
    @Query(value = "SELECT END_STATE FROM transition WHERE START_STATE = :startState", nativeQuery = true)
    List<Integer> findEndStateByStartState(@Param("startState") Integer startStateId);

    /**
     * Smaže přechody podle ID jejich workflow.
     *
     * @param workflowId Id workflow.
     */
    void deleteAllByWorkflow_IdWorkflow(Integer workflowId);

    /**
     * Smaže všechny přechody.
     */
    void deleteAll();
}
