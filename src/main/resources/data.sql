INSERT INTO role(name) VALUES ('ADMIN'), ('USER');

INSERT INTO priority(name) VALUES ('Low'), ('Medium'), ('High');

INSERT INTO state(name, basic, description) VALUES
    ('New', TRUE, 'Newly created issue'),
    ('In progress', TRUE, 'Someone works on the issue'),
    ('Done', TRUE, 'The issue is solved');

INSERT INTO type(name, basic, description) VALUES
    ('Bug', TRUE, 'Something does not work'),
    ('Task', TRUE, 'Work to be done');

INSERT INTO workflow(name, start_state, end_state) VALUES
    ('Default', (SELECT id_state FROM state WHERE name = 'New'), (SELECT id_state FROM state WHERE name = 'Done'));

INSERT INTO transition(start_state, end_state, workflow_id) VALUES
    ((SELECT id_state FROM state WHERE name = 'New'), (SELECT id_state FROM state WHERE name = 'In progress'), (SELECT id_workflow FROM workflow WHERE name = 'Default')),
    ((SELECT id_state FROM state WHERE name = 'In progress'), (SELECT id_state FROM state WHERE name = 'Done'), (SELECT id_workflow FROM workflow WHERE name = 'Default')),
    ((SELECT id_state FROM state WHERE name = 'In progress'), (SELECT id_state FROM state WHERE name = 'New'), (SELECT id_workflow FROM workflow WHERE name = 'Default'));

-- admin signs in with the configured defaultPassword (changeme)
INSERT INTO user(user_name, password, active) VALUES
    ('admin', '$2a$10$EdceW1Frra4kyMK/WiHtWuiR7lElAdal/ilS4a7/ri.OBMiMpkfn2', TRUE);

INSERT INTO user_role(user_id, role_id) VALUES
    ((SELECT id_user FROM user WHERE user_name = 'admin'), (SELECT id_role FROM role WHERE name = 'ADMIN'));
