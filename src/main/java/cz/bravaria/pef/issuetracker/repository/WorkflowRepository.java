package cz.bravaria.pef.issuetracker.repository;

import cz.bravaria.pef.issuetracker.domain.Workflow;

import java.util.Optional;

import org.springframework.data.jpa.repository.JpaRepository;

/**
 * Repositář pro entitu Workflow.
 */
public interface WorkflowRepository extends JpaRepository<Workflow, Integer> {
    /**
     * Najde workflow podle jeho názvu.
     *
     * @param name Název workflow.
     * @return Optional s Workflow
     */
    Optional<Workflow> findByName(String name);
}
