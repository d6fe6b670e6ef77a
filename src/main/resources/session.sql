create table session_info (
	station_number varchar(10) not null,
	duz varchar(20) not null,
	server_package_version varchar(20) not null,
	max_inactive_interval int not null,
	primary key (station_number, duz)
);
insert into session_info values ('500', '1', '2.0.1', 1800);
insert into session_info values ('500', '2', '2.0.1', 900);
