package cz.bravaria.pef.issuetracker.repository;

import cz.bravaria.pef.issuetracker.domain.State;

import java.util.Optional;

import javax.transaction.Transactional;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.query.Param;

/**
 * Repositář pro entitu State.
 */
public interface StateRepository extends JpaRepository<State, Integer> {
    /**
     * Najde stav podle jeho názvu.
     *
     * @param name Název stavu.
     * @return Optional s State
     */
    Optional<State> findByName(String name);

    /**
     * Najde Id stavu podle jeho názvu.
     *
     * @param stateName Název stavu.
     * @return Id stavu.
     */
    @Transactional
    @Query(value = "SELECT ID_STATE FROM STATE WHERE NAME = :name", nativeQuery = true)
    Integer findIdByName(@Param("name") String stateName);
}
