package cz.bravaria.pef.issuetracker.domain;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Entita pro typ custom field.
 */
@Entity
@Table(name = "custom_field_type")
@Data
@AllArgsConstructor
@NoArgsConstructor
public class CustomFieldType {
    /**
     * Unikátní ID typu.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Integer idCustomFieldType;

    /**
     * Název typu.
     */
    @Column(name = "name")
    private String name;

    /**
     * Popis typu.
     */
    @Column(name = "description")
    private String description;

    /**
     * Datový typ hodnoty pole.
     */
    @Column(name = "type")
    private String type;

    /**
     * Název pole v aplikaci.
     */
    @Column(name = "app_name")
    private String appName;
}
