-- Linhas das tabelas basicas, uma instrucao por linha. Cada linha e executada ao abrir o
-- banco; a que ja existe (chave primaria repetida) e ignorada.

-- unidade gestora
INSERT INTO TIPOESFERA (IDENTIFICADOR, CODIGO, DESCRICAO) VALUES (1, 1, 'Federal');
INSERT INTO TIPOESFERA (IDENTIFICADOR, CODIGO, DESCRICAO) VALUES (2, 2, 'Estadual');
INSERT INTO TIPOESFERA (IDENTIFICADOR, CODIGO, DESCRICAO) VALUES (3, 3, 'Municipal');

-- prestacao de contas TCE

-- conta corrente

-- remessa
-- tipos de unidade de que dependem os arquivos da remessa (ImpExpFactoryBO)
INSERT INTO TIPOUNIDADE (IDENTIFICADOR, CODIGO, DESCRICAO) VALUES (1, 1, 'Administração direta');
INSERT INTO TIPOUNIDADE (IDENTIFICADOR, CODIGO, DESCRICAO) VALUES (5, 5, 'Unidade estadual modular');
INSERT INTO TIPOUNIDADE (IDENTIFICADOR, CODIGO, DESCRICAO) VALUES (7, 7, 'Empresa estatal dependente');
INSERT INTO TIPOUNIDADE (IDENTIFICADOR, CODIGO, DESCRICAO) VALUES (8, 8, 'Empresa estatal não dependente');

-- ato de pessoal
INSERT INTO TIPOQUADROPESSOAL (IDENTIFICADOR, CODIGO, DESCRICAO) VALUES (1, 1, 'Quadro permanente');
INSERT INTO TIPOQUADROPESSOAL (IDENTIFICADOR, CODIGO, DESCRICAO) VALUES (2, 2, 'Quadro suplementar');
INSERT INTO TIPOQUADROPESSOAL (IDENTIFICADOR, CODIGO, DESCRICAO) VALUES (3, 3, 'Quadro temporário');

-- processo licitatorio

