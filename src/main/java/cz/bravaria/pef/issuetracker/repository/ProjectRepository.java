package cz.bravaria.pef.issuetracker.repository;

import cz.bravaria.pef.issuetracker.domain.Project;

import java.util.Optional;

import javax.transaction.Transactional;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.Modifying;
import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.query.Param;

/**
 * Repositář pro entitu Project.
 */
public interface ProjectRepository extends JpaRepository<Project, Integer> {
    /**
     * Najde projekt podle jeho názvu.
     *
     * @param name Název projektu.
     * @return Optional s projektem
     */
    Optional<Project> findByName(String name);

    /**
     * Přidá custom field type do projektu.
     *
     * @param customFieldTypeId Id custom field, které se přidá.
     * @param projectId         Id projektu.
     */
    @Modifying
    @Transactional
    @Query(
            value = "INSERT INTO project_custom_field_type(project_id, custom_field_type_id) VALUES (:projectId , :customFieldTypeId)", nativeQuery = true)
    void addCustomFieldTypeToProject(@Param("projectId") Integer projectId, @Param("customFieldTypeId") Integer customFieldTypeId);

    /**
     * Vyndá custom field type z projektu.
     *
     * @param customFieldTypeId Id custom field, které se vyndá.
     * @param projectId         Id projektu.
     */
    @Modifying
    @Transactional
    @Query(
            value = "DELETE FROM project_custom_field_type WHERE PROJECT_ID = :projectId and custom_field_type_id = :customFieldTypeId",
            nativeQuery = true)
    void deleteCustomFieldTypeFromProject(@Param("projectId") Integer projectId, @Param("customFieldTypeId") Integer customFieldTypeId);
}
