package cz.bravaria.pef.issuetracker.repository;

import cz.bravaria.pef.issuetracker.domain.CustomFieldType;

import java.util.Optional;

import org.springframework.data.jpa.repository.JpaRepository;

/**
 * Repositář pro entitu CustomFieldType.
 */
public interface CustomFieldTypeRepository extends JpaRepository<CustomFieldType, Integer> {
    /**
     * Najde custom field type podle jejich názvu.
     *
     * @param name Název custom field type.
     * @return Optional s CustomFieldType
     */
    Optional<CustomFieldType> findByName(String name);
}
