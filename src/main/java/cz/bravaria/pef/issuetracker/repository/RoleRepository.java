package cz.bravaria.pef.issuetracker.repository;

import cz.bravaria.pef.issuetracker.domain.Role;

import java.util.Optional;

import org.springframework.data.jpa.repository.JpaRepository;

/**
 * Repositář pro entitu Role.
 */
public interface RoleRepository extends JpaRepository<Role, Integer> {
    /**
     * Najde roli podle jejího názvu.
     *
     * @param name Název role.
     * @return Optional s Role
     */
    Optional<Role> findByName(String name);
}
