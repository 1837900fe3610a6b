package cz.bravaria.pef.issuetracker.domain;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.validation.constraints.NotNull;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Entita pro custom field.
 */
@Entity
@Table(name = "custom_field")
@Data
@AllArgsConstructor
@NoArgsConstructor
public class CustomField {
    /**
     * Unikátní ID pole.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Integer idCustomField;

    /**
     * Reference na typ, do kterého pole patří.
     */
    @ManyToOne
    @JoinColumn(name = "custom_field_type_id")
    @NotNull
    private CustomFieldType customFieldType;

    /**
     * Reference na ticket, do kterého pole patří.
     */
    @ManyToOne
    @JoinColumn(name = "issue_id")
    @NotNull
    private Issue issue;

    /**
     * Hodnota pole.
     */
    @Column(name = "value")
    private String value;
}
