package cz.bravaria.pef.issuetracker.domain;

import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.JoinTable;
import javax.persistence.ManyToMany;
import javax.persistence.Table;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Entita pro projekt.
 */
@Entity
@Table(name = "project")
@Data
@AllArgsConstructor
@NoArgsConstructor
public class Project {
    /**
     * Unikátní ID projektu.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Integer idProject;

    /**
     * Název projektu.
     */
    @Column(name = "name")
    private String name;

    /**
     * Popis projektu.
     */
    @Column(name = "description")
    private String description;

    /**
     * Typy custom fields, které projekt používá.
     */
    @ManyToMany
    @JoinTable(name = "project_custom_field_type",
            joinColumns = @JoinColumn(name = "project_id"),
            inverseJoinColumns = @JoinColumn(name = "custom_field_type_id"))
    private List<CustomFieldType> customFieldTypes;
}
