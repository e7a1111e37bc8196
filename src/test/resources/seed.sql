DELETE FROM IBPS_CAT_TYPE;
DELETE FROM IBPS_BPM_DEFINE;
DELETE FROM IBPS_BPM_DEF_RIGHTS;
DELETE FROM IBPS_BPM_FAVORITES;
DELETE FROM IBPS_BPM_INST;
DELETE FROM IBPS_BPM_TASK;
DELETE FROM IBPS_BPM_APPROVE;
DELETE FROM IBPS_PARTY_ENTITY;
DELETE FROM IBPS_PARTY_REL;
INSERT INTO IBPS_CAT_TYPE VALUES ('t1', 'HR');
INSERT INTO IBPS_BPM_DEFINE VALUES ('d1', 'leave', 'leave', 't1', 'deploy', 'Y'), ('d2', 'expense', 'expense', NULL, 'deploy', 'Y'), ('d3', 'trip', 'trip', NULL, 'draft', 'Y');
INSERT INTO IBPS_BPM_DEF_RIGHTS VALUES ('leave', 'start', 'u1'), ('expense', 'manage', 'u1');
INSERT INTO IBPS_BPM_FAVORITES VALUES ('leave', 'u1');
INSERT INTO IBPS_BPM_INST VALUES ('i1', 'leave 1', 'running', 'u1', '2026-01-01 10:00'), ('i2', 'leave 2', 'end', 'u1', '2026-01-02 10:00'),
	('i3', 'draft', 'draft', 'u1', '2026-01-03 10:00'), ('i4', 'expense', 'running', 'u2', '2026-01-04 10:00');
INSERT INTO IBPS_BPM_TASK VALUES ('k1', 'manager', 'leave 1', 'i1', 'n2', 'approve', 'user', 'u1', '2026-01-01 11:00'),
	('k2', 'finance', 'expense', 'i4', 'n3', 'sign', 'org', 'o1', '2026-01-04 12:00'), ('k3', 'director', 'expense', 'i4', 'n4', 'approve', 'role', 'r9', '2026-01-04 13:00');
INSERT INTO IBPS_BPM_APPROVE VALUES ('a1', 'i4', 'submit', 'n1', 'u1', 'agree', 'ok', '2026-01-04 11:00'), ('a2', 'i2', 'approve', 'n2', 'u1', 'agree', 'ok', '2026-01-02 11:00'),
	('a3', 'i1', 'submit', 'n1', 'u2', 'agree', 'ok', '2026-01-01 10:30:00');
INSERT INTO IBPS_PARTY_ENTITY VALUES ('o1', 'R&D', 'org'), ('r1', 'staff', 'role');
INSERT INTO IBPS_PARTY_REL VALUES ('o1', 'u1'), ('r1', 'u1');
