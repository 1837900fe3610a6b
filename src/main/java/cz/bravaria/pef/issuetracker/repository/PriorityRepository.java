package cz.bravaria.pef.issuetracker.repository;

import cz.bravaria.pef.issuetracker.domain.Priority;

import java.util.Optional;

import org.springframework.data.jpa.repository.JpaRepository;

/**
 * Repositář pro entitu Priority.
 */
public interface PriorityRepository extends JpaRepository<Priority, Integer> {
    /**
     * Najde priority podle jejich názvu.
     *
     * @param name Název priority.
     * @return Optional s Priority
     */
    Optional<Priority> findByName(String name);
}
