-- Linhas das tabelas basicas, uma instrucao por linha. Cada linha e executada ao abrir o
-- banco; a que ja existe (chave primaria repetida) e ignorada.

-- unidade gestora
INSERT INTO TIPOESFERA (IDENTIFICADOR, CODIGO, DESCRICAO) VALUES (1, 1, 'Federal');
INSERT INTO TIPOESFERA (IDENTIFICADOR, CODIGO, DESCRICAO) VALUES (2, 2, 'Estadual');
INSERT INTO TIPOESFERA (IDENTIFICADOR, CODIGO, DESCRICAO) VALUES (3, 3, 'Municipal');

-- prestacao de contas TCE

-- conta corrente

-- remessa

-- ato de pessoal
INSERT INTO TIPOQUADROPESSOAL (IDENTIFICADOR, CODIGO, DESCRICAO) VALUES (1, 1, 'Quadro permanente');
INSERT INTO TIPOQUADROPESSOAL (IDENTIFICADOR, CODIGO, DESCRICAO) VALUES (2, 2, 'Quadro suplementar');
INSERT INTO TIPOQUADROPESSOAL (IDENTIFICADOR, CODIGO, DESCRICAO) VALUES (3, 3, 'Quadro temporário');

-- processo licitatorio

