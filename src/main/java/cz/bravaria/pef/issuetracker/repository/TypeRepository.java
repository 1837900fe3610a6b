package cz.bravaria.pef.issuetracker.repository;

import cz.bravaria.pef.issuetracker.domain.Type;

import java.util.Optional;

import org.springframework.data.jpa.repository.JpaRepository;

/**
 * Repositář pro entitu Type.
 */
public interface TypeRepository extends JpaRepository<Type, Integer> {
    /**
     * Najde type podle jejich názvu.
     *
     * @param name Název typu.
     * @return Optional s Typem
     */
    Optional<Type> findByName(String name);
}
